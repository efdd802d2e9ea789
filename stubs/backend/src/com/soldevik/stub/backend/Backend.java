// Stand-in for the guest app's backend (stubs/backend), which can't be had here: an HTTP server on 127.0.0.1 that
// serves the app's REST endpoints (and the Google Distance Matrix call) from a folder of JSON data. It works on a
// fresh copy of the folder, applies the app's writes to that copy and answers from it, in the envelopes the app's
// httpclient reads: {"data": ...} on success, {"error": {"errors": [{"code", "message", "field"}]}} on failure.
// A record that holds "httpStatus" and "error" is answered as that failure. See README.md, "Backend stand-in".
// It also serves the files under stubs/backend/media (photos, videos) at media/, and answers the AWS SDK's Cognito
// and S3 calls that AwsToBackend sends it at aws/<host>/, keeping uploaded files in the data copy under s3/.
// Under /zendesk it serves the support desk's tickets (tickets.json) and uploads to the Zendesk stand-in
// (stubs/zendesk), which the app's zendeskDomainUrl setting points here: the tickets that cases, cleanings and
// sessions name are the Zendesk requests the app reads and comments on, so both stand-ins are one world.
package com.soldevik.stub.backend;

import static java.math.RoundingMode.HALF_UP;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Backend {
  /** The system property where the last started stand-in leaves its URL, for AwsToBackend. */
  static final String URL_PROPERTY = "com.soldevik.stub.backend.url";
  /** The origin of the sample data's own links (media), answered as this stand-in's URL. */
  private static final String SAMPLE_ORIGIN = "http://127.0.0.1:18080/";
  private final Path dir;
  private final HttpServer server;
  private final Map<String, Object> files = new HashMap<>();
  private final List<Route> routes = new ArrayList<>();

  /** Starts on a free port with a fresh copy of the sample data, stubs/backend/data (run from the project root). */
  public static Backend start() throws IOException {
    return start(Path.of("stubs", "backend", "data"));
  }

  /** Starts on a free port with a fresh copy of {@code data}. */
  public static Backend start(Path data) throws IOException {
    return start(data, 0);
  }

  /** Starts on {@code port} (0: a free one) with a fresh copy of {@code data}. */
  public static Backend start(Path data, int port) throws IOException {
    Path copy = Files.createTempDirectory("backend-data");
    try (Stream<Path> paths = Files.list(data)) {
      for (Path p : paths.toList()) Files.copy(p, copy.resolve(p.getFileName().toString()));
    }
    return new Backend(copy, port);
  }

  /** Usage: Backend DATA_DIR [PORT]; PORT 0 or none takes a free port. */
  public static void main(String[] args) throws IOException {
    Backend backend = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
    System.out.println("Backend stand-in on " + backend.url() + ", data in " + backend.dataDir());
  }

  private Backend(Path dir, int port) throws IOException {
    this.dir = dir;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread thread = new Thread(r, "backend-stand-in");
      thread.setDaemon(true);
      return thread;
    }));
    server.createContext("/", this::handle);
    server.createContext("/media/", this::media);
    server.createContext("/aws/", this::aws);
    routes();
    server.start();
    System.setProperty(URL_PROPERTY, url());
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The base URL, ending in a slash, as the app's guest_app_api setting takes it. */
  public String url() {
    return "http://127.0.0.1:" + port() + "/";
  }

  /** The live copy of the data: the app's writes land here, magic links in outbox.json. */
  public Path dataDir() {
    return dir;
  }

  /** The last sign-in link mailed to {@code email}, or null. */
  public synchronized String magicLink(String email) {
    return all("outbox", "to", email).stream().map(m -> str(m, "link")).reduce((a, b) -> b).orElse(null);
  }

  /** Stops the server and deletes the data copy. */
  public void stop() throws IOException {
    server.stop(0);
    if (url().equals(System.getProperty(URL_PROPERTY))) System.clearProperty(URL_PROPERTY);
    try (Stream<Path> paths = Files.walk(dir)) {
      for (Path p : paths.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
    }
  }

  // ---- routes

  private void routes() {
    open("POST", "/api/magic-link", r -> {
      Map<String, Object> user = rows("users").stream().filter(u -> str(u, "email").equalsIgnoreCase(r.b("username")))
          .findFirst().orElseThrow(() -> new Fail(404, "USER_NOT_FOUND", "No guest has this email", "username"));
      String token = newToken();
      rows("tokens").add(obj("type", "magic", "token", token, "email", str(user, "email")));
      rows("outbox").add(obj("to", str(user, "email"), "subject", "Your sign-in link",
          "link", str(settings(), "magicLinkBase") + token, "sentAt", now()));
      save("tokens", "outbox");
      return obj();
    });
    open("POST", "/api/signin", r -> {
      Map<String, Object> user = null;
      if ("magic-link".equals(r.b("method"))) {
        Map<String, Object> magic = row("tokens", "type", "magic", "token", r.b("token"));
        if (magic != null) {
          rows("tokens").remove(magic);
          user = row("users", "email", str(magic, "email"));
        }
      } else if ("password".equals(r.b("method"))) {
        user = rows("users").stream().filter(u -> str(u, "email").equalsIgnoreCase(r.b("email"))
            && r.b("password") != null && r.b("password").equals(str(u, "password"))).findFirst().orElse(null);
      } else if ("google".equals(r.b("method"))) {
        // Google's ID token is a JWT that names the account in its payload's email; its signature is not checked
        String[] jwt = String.valueOf(r.b("token")).split("\\.");
        Object email = jwt.length == 3 ? map(Json.parse(new String(Base64.getUrlDecoder().decode(jwt[1]), UTF_8))).get("email") : null;
        user = rows("users").stream().filter(u -> str(u, "email").equalsIgnoreCase(String.valueOf(email))).findFirst().orElse(null);
      }
      if (user == null) throw new Fail(401, "AUTHENTICATION_ERROR", "The sign-in link or password is not valid", "token");
      String refresh = newToken();
      rows("tokens").add(obj("type", "refresh", "token", refresh, "email", str(user, "email")));
      return obj("accessToken", accessToken(str(user, "email")), "refreshToken", refresh, "user", user.get("profile"));
    });
    open("POST", "/api/token", r -> {
      Map<String, Object> refresh = row("tokens", "type", "refresh", "token", r.b("refreshToken"));
      if (refresh == null) throw new Fail(401, "AUTHENTICATION_ERROR", "Sign in again", "refreshToken");
      return obj("accessToken", accessToken(str(refresh, "email")));
    });
    open("GET", "/maps/api/distancematrix/json", this::distance);

    route("GET", "/api/user/profile", r -> row("users", "email", r.guest).get("profile"));
    route("GET", "/api/service-credentials", r ->
        need(row("serviceCredentials", "guest", r.guest), "USER_NOT_FOUND", "guest"));
    route("POST", "/api/notification/token", r -> {
      if (row("notificationTokens", "guest", r.guest, "token", r.b("token")) == null) {
        rows("notificationTokens").add(obj("guest", r.guest, "token", r.b("token")));
        save("notificationTokens");
      }
      return obj();
    });
    route("GET", "/api/reservations", r -> all("reservations", "guest", r.guest));
    route("GET", "/api/cx", r -> mine(r, "cxAgents"));
    route("GET", "/api/prompts", r -> mine(r, "prompts"));
    route("GET", "/api/reservations/{}/videos", r -> {
      reservation(r, r.p(0));
      List<String> categories = r.qs("categories");
      return all("videos", "reservationId", r.p(0)).stream()
          .filter(v -> categories.isEmpty() || categories.contains(str(v, "category"))).toList();
    });

    // move-in
    route("GET", "/api/moveins", this::moveIn);
    route("POST", "/api/moveins", r -> {
      Map<String, Object> moveIn = moveIn(r);
      if (!List.of("initial", "specified").contains(str(moveIn, "state"))) {
        throw new Fail(409, "CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_AT_CURRENT_STATE", "The move-in can't change now", "selectedDate");
      }
      Instant date = Instant.parse(r.b("selectedDate"));
      if (date.isBefore(Instant.parse(str(moveIn, "minDate"))) || date.isAfter(Instant.parse(str(moveIn, "maxDate")))) {
        throw new Fail(409, "INVALID_CHECK_IN_ENTRY_DATE", "The date is outside the move-in window", "selectedDate");
      }
      Map<String, Object> range = map(moveIn.get("selectedDateRange"));
      String end = str(range, "end");
      range.put("end", end == null ? null
          : iso(date.plus(Duration.between(Instant.parse(str(range, "start")), Instant.parse(end)))));
      range.put("start", iso(date));
      moveIn.put("state", "specified");
      save("moveIns");
      return moveIn;
    });

    // inbox, ratings, feedback, NPS
    route("GET", "/api/inbox/items", r -> {
      reservation(r, r.q("reservationId"));
      boolean ascending = "ASC".equals(r.q("order"));
      List<String> cases = r.qs("supportCaseIds");
      List<String> tickets = r.qs("ticketIds");
      String maxId = r.q("maxId");
      Comparator<Map<String, Object>> byId = Comparator.comparing(i -> num(i.get("itemId")));
      Stream<Map<String, Object>> items = all("inboxItems", "reservationId", r.q("reservationId")).stream()
          .filter(i -> cases.isEmpty() || cases.contains(str(i, "supportCaseId")))
          .filter(i -> tickets.isEmpty() || tickets.contains(str(i, "ticketId")))
          .filter(i -> maxId == null || num(i.get("itemId")).compareTo(num(maxId)) * (ascending ? 1 : -1) > 0)
          .sorted(ascending ? byId : byId.reversed());
      return (r.q("count") == null ? items : items.limit(Integer.parseInt(r.q("count")))).toList();
    });
    route("GET", "/api/inbox/items/{}", r -> inboxItem(r, r.p(0)));
    route("PUT", "/api/inbox/items", r -> {
      for (Object update : (List<?>) r.body) {
        Map<String, Object> item = inboxItem(r, str(update, "id"));
        item.put("status", str(update, "status"));
        item.put("updatedAt", now());
      }
      save("inboxItems");
      return obj();
    });
    for (String kind : List.of("rating", "feedback", "nps")) {
      route("GET", "/api/inbox/items/{}/" + kind, r -> itemRecord(r, kind));
      route("POST", "/api/inbox/items/{}/" + kind, r -> {
        Map<String, Object> record = itemRecord(r, kind);
        // a rating or NPS already given is kept: a second one answers 409, as the app's post use cases expect
        if (!kind.equals("feedback") && "provided".equals(str(record, "status"))) {
          throw new Fail(409, "undefined", "This item has already been answered", "itemId");
        }
        r.body().forEach((key, value) -> {
          switch (key) {
            case "tags" -> record.put("selectedTags", value);
            case "categories" -> map(record.get("overall")).put("selectedCategories", value);
            case "questions" -> {
              for (Object asked : (List<?>) map(record.get("overall")).get("questions")) {
                for (Object answered : (List<?>) value) {
                  if (str(asked, "type").equals(str(answered, "type"))) map(asked).put("comments", str(answered, "comments"));
                }
              }
            }
            default -> record.put(key, value);
          }
        });
        record.put("status", "provided");
        inboxItem(r, r.p(0)).put("actionStatus", "executed");
        save(kind, "inboxItems");
        return obj();
      });
    }

    // support cases and sessions
    route("GET", "/api/support-cases", r -> {
      reservation(r, r.q("reservationId"));
      List<String> tickets = r.qs("ticketIds");
      return all("supportCases", "reservationId", r.q("reservationId")).stream()
          .filter(c -> tickets.isEmpty() || tickets.contains(str(c, "ticketId"))).map(this::withTasks).toList();
    });
    route("GET", "/api/support-cases/{}", r -> withTasks(supportCase(r)));
    route("PUT", "/api/support-cases/{}/tasks/{}/cancel", r -> {
      supportCase(r);
      Map<String, Object> task = need(row("tasks", "id", r.p(1), "supportCaseId", r.p(0)), "undefined", "taskId");
      task.put("status", "CANCELLED");
      task.put("updatedAt", now());
      save("tasks");
      return obj();
    });
    route("PUT", "/api/support-cases/{}/follow-up", r -> {
      Map<String, Object> supportCase = supportCase(r);
      Map<String, Object> ticket = openTicket(newId("ticket"), r.guest, bookingFields(str(supportCase, "reservationId")),
          r.b("message"), tokens(r.body().get("uploadedAssets")));
      Map<String, Object> sent = message(r.b("message"), "outgoing");
      sent.put("id", r.b("mobileClientId"));
      sent.put("commentId", str(list(ticket.get("comments")).get(0), "id"));
      supportCase.put("status", "active");
      supportCase.put("followUpTicket", obj("ticketId", str(ticket, "id"), "messages", List.of(
          message(str(r.body().get("introMessage"), "text"), "incoming"), sent)));
      save("supportCases");
      return withTasks(supportCase);
    });
    route("POST", "/api/support-session", r -> {
      reservation(r, r.b("reservationId"));
      Map<String, Object> session = obj("id", newId("session"), "title", str(file("supportFlow"), "title"),
          "reservationId", r.b("reservationId"), "propertyId", r.b("propertyId"), "ticketId", null);
      enter(session, str(file("supportFlow"), "initial"), r.b("mobileClientId"), null, null);
      rows("supportSessions").add(session);
      save("supportSessions");
      return session;
    });
    route("GET", "/api/support-session/{}", r -> session(r, r.p(0)));
    route("DELETE", "/api/support-session/{}", r -> {
      rows("supportSessions").remove(session(r, r.p(0)));
      save("supportSessions");
      return obj();
    });
    route("POST", "/api/support-session/event", r -> {
      Map<String, Object> session = session(r, r.b("id"));
      String to = ((List<?>) session.get("transitions")).stream().filter(t -> str(t, "event").equals(r.b("event")))
          .map(t -> str(map(t).get("to"), "name")).findFirst()
          .orElseThrow(() -> new Fail(422, "undefined", "This step doesn't take " + r.b("event"), "event"));
      if (Boolean.TRUE.equals(state(str(session.get("currentState"), "name")).get("titleFromInput"))) {
        session.put("caseTitle", r.b("message"));
        session.put("caseUploads", tokens(r.body().get("uploadedAssets")));
      }
      enter(session, to, r.b("mobileClientId"), r.b("commentId"), r.b("message"));
      if (Boolean.TRUE.equals(state(to).get("createsTicket"))) {
        session.put("ticketId", str(openTicket(newId("ticket"), r.guest, bookingFields(str(session, "reservationId")),
            String.valueOf(session.getOrDefault("caseTitle", session.get("title"))), list(session.remove("caseUploads"))), "id"));
        Map<String, Object> caseState = new LinkedHashMap<>(map(session.get("currentState")));
        caseState.put("messages", list(caseState.get("messages")).stream().map(m -> {
          Map<String, Object> message = new LinkedHashMap<>(map(m));
          message.put("type", "incoming");
          return message;
        }).toList());
        rows("supportCases").add(obj("id", str(session, "id"), "title", session.getOrDefault("caseTitle", session.get("title")),
            "reservationId", str(session, "reservationId"), "ticketId", str(session, "ticketId"), "status", "active",
            "cxComment", null, "currentState", caseState, "states", List.of(caseState), "followUpTicket", null));
        save("supportCases");
      }
      save("supportSessions");
      return session;
    });

    // cleaning
    route("GET", "/api/cleaning/config", r -> {
      reservation(r, r.q("reservationId"));
      return need(row("cleaningConfigs", "reservationId", r.q("reservationId")), "undefined", "reservationId");
    });
    route("GET", "/api/cleaning", r -> {
      reservation(r, r.q("reservationId"));
      List<String> tickets = r.qs("ticketIds");
      List<Map<String, Object>> tasks = all("tasks", "reservationId", r.q("reservationId"), "groupType", "CLEANING")
          .stream().filter(t -> tickets.isEmpty() || tickets.contains(str(t, "ticketId"))).toList();
      Map<String, Object> followUps = obj();
      for (Map<String, Object> task : tasks) {
        followUps.put(str(task, "ticketId"), all("cleaningFollowUps", "initialTicketId", str(task, "ticketId")));
      }
      return obj("tasks", tasks, "tickets", followUps);
    });
    route("POST", "/api/cleaning/preview", r -> cleaningPreview(r, r.body()));
    route("POST", "/api/cleaning", r -> obj("task", bookCleaning(r, r.body())));
    route("POST", "/api/cleaning/follow-up", r -> {
      Map<String, Object> task = need(row("tasks", "ticketId", r.b("initialTicketId")), "undefined", "initialTicketId");
      reservation(r, str(task, "reservationId"));
      Map<String, Object> ticket = openTicket(newId("ticket"), r.guest, bookingFields(str(task, "reservationId")),
          r.b("message"), tokens(r.body().get("uploadedAssets")));
      rows("cleaningFollowUps").add(obj("initialTicketId", r.b("initialTicketId"), "followUpTicketId", str(ticket, "id"),
          "order", all("cleaningFollowUps", "initialTicketId", r.b("initialTicketId")).size() + 1, "message", r.b("message")));
      save("cleaningFollowUps");
      return obj("ticketId", str(ticket, "id"), "text", r.b("message"),
          "commentId", str(list(ticket.get("comments")).get(0), "id"));
    });

    // payments
    route("GET", "/api/payment-timeline", r -> {
      reservation(r, r.q("reservationId"));
      return need(row("paymentTimelines", "reservationId", r.q("reservationId")), "RESERVATION_NOT_FOUND", "reservationId");
    });
    route("GET", "/api/payment-timeline/invoices", r -> {
      reservation(r, r.q("reservationId"));
      return all("invoices", "reservationId", r.q("reservationId"), "transactionId", r.q("transactionId"));
    });
    route("GET", "/api/payment-timeline/payment-form", r -> {
      reservation(r, r.q("reservationId"));
      return need(row("paymentForms", "reservationId", r.q("reservationId"), "transactionId", r.q("transactionId")),
          "undefined", "transactionId");
    });
    route("GET", "/api/payments/stripe/publicKeys/{}", r -> need(row("stripeKeys", "cityCode", r.p(0)), "undefined", "cityCode"));
    route("POST", "/api/payments/stripe/plaidLinkToken", r -> obj("token", "link-sandbox-" + newToken()));
    route("GET", "/api/charge-requests", r -> {
      reservation(r, r.q("reservationId"));
      List<String> statuses = r.qs("status");
      return all("chargeRequests", "reservationId", r.q("reservationId")).stream()
          .filter(c -> statuses.isEmpty() || statuses.contains(str(c, "status"))).toList();
    });
    route("POST", "/api/charge-requests", r -> {
      reservation(r, r.b("reservationId"));
      String id = newId("charge");
      Map<String, Object> charge = obj("id", id, "createdAt", now(), "type", r.b("type"), "message", "Waiting for the payment",
          "status", "pending", "reservationId", r.b("reservationId"), "payment", r.body().get("payment"),
          "details", r.body().get("details"));
      charge.putAll(paymentKeys(str(r.body().get("payment"), "provider"), id));
      rows("chargeRequests").add(charge);
      save("chargeRequests");
      return charge;
    });
    route("DELETE", "/api/charge-requests", r -> {
      reservation(r, r.q("reservationId"));
      rows("chargeRequests").remove(need(row("chargeRequests", "reservationId", r.q("reservationId"), "id", r.q("chargeId")),
          "undefined", "chargeId"));
      save("chargeRequests");
      return obj();
    });
    route("GET", "/api/payments/methods", r -> paymentMethods(r, r.q("cityCode")));
    route("POST", "/api/payments/methods", r -> {
      Map<String, Object> methods = paymentMethods(r, r.b("cityCode"));
      String id = newId("pm");
      if ("credit_card".equals(r.b("type"))) {
        list(methods.get("creditCards")).add(obj("id", id, "provider", r.b("provider"), "type", r.b("type"),
            "cardId", newId("card"), "brand", "visa", "country", str(methods, "country"), "createdAt", now(),
            "last4", "4242", "expirationMonth", 12, "expirationYear", LocalDate.now().getYear() + 3));
      } else {
        String account = r.body().get("plaid") == null ? newId("account") : str(r.body().get("plaid"), "accountId");
        List<Object> accounts = list(methods.get("instantBankTransferAccounts"));
        if (accounts.stream().anyMatch(a -> account.equals(str(a, "accountId")))) {
          throw new Fail(409, "PAYMENT_METHOD_ALREADY_EXISTS", "This account is already added", "accountId");
        }
        accounts.add(obj("id", id, "provider", r.b("provider"), "type", r.b("type"), "accountId", account,
            "name", "Checking", "bankName", "Bank", "country", str(methods, "country"), "currency", str(methods, "currency"),
            "last4", account.substring(Math.max(0, account.length() - 4)), "routingNumber", "000000000"));
      }
      save("paymentMethods");
      return obj();
    });
    route("DELETE", "/api/payments/methods/{}", r -> {
      Map<String, Object> methods = paymentMethods(r, r.q("cityCode"));
      boolean removed = list(methods.get("creditCards")).removeIf(m -> r.p(0).equals(str(m, "id")))
          | list(methods.get("instantBankTransferAccounts")).removeIf(m -> r.p(0).equals(str(m, "id")));
      if (!removed) throw new Fail(404, "undefined", "No such payment method", "payment_method_id");
      save("paymentMethods");
      return obj();
    });

    // self-extension
    route("GET", "/api/reservations/{}/extension-availability", this::availability);
    route("POST", "/api/reservations/{}/calculate-extension-plan", this::extensionPlan);
    route("POST", "/api/reservations/{}/extension", r -> {
      Map<String, Object> reservation = reservation(r, r.p(0));
      Map<String, Object> plans = row("extensionPlans", "reservationId", r.p(0));
      Map<String, Object> plan = plans == null ? null : list(plans.get("termPlans")).stream()
          .filter(p -> str(p, "id").equals(r.b("id"))).map(Backend::map).findFirst().orElse(null);
      BigDecimal total = plan == null ? null : list(plan.get("paymentMethodTotals")).stream()
          .filter(t -> str(t, "paymentMethod").equals(r.b("paymentMethodType"))).map(t -> num(map(t).get("totalAmount")))
          .findFirst().orElse(null);
      if (total == null || total.compareTo(num(map(r.body().get("totalAmount")).get("value"))) != 0) {
        throw new Fail(409, "MISMATCH_OF_PAYMENT_TOTAL_AMOUNT", "The price has changed", "totalAmount");
      }
      if (row("extensions", "reservationId", r.p(0), "status", "pending") != null) {
        throw new Fail(409, "OVERLAPPING_BOOKING_REQUEST", "An extension is already pending", "reservationId");
      }
      String id = newId("booking");
      long hours = num(availability(r).get("expirationHours")).longValue();
      rows("extensions").add(obj("bookingRequestId", id, "reservationId", r.p(0), "status", "pending",
          "expiresAt", iso(Instant.now().plus(Duration.ofHours(hours))), "request", r.body()));
      reservation.put("pendingExtensionEnd", r.b("end") + str(reservation, "reservationEnd").substring(10));
      reservation.put("pendingExtensionReason", "PENDING_BOOKING_REQUEST");
      save("extensions", "reservations");
      Map<String, Object> response = obj("bookingRequestId", id);
      response.putAll(paymentKeys(r.b("provider"), id));
      return response;
    });
    route("POST", "/api/reservations/{}/extension/extend-expiration", r -> {
      Map<String, Object> extension = extension(r, r.q("bookingRequestId"));
      Map<String, Object> availability = availability(r);
      int done = extension.get("expirationExtensions") == null ? 0 : num(extension.get("expirationExtensions")).intValue();
      if (done >= num(availability.get("maxExpirationExtensions")).intValue()) {
        throw new Fail(409, "BOOKING_REQUEST_EXTEND_EXPIRATION_LIMIT_REACHED", "No more time can be added", "bookingRequestId");
      }
      extension.put("expirationExtensions", done + 1);
      extension.put("expiresAt", iso(Instant.parse(str(extension, "expiresAt"))
          .plus(Duration.ofHours(num(availability.get("expirationHours")).longValue()))));
      save("extensions");
      return obj();
    });
    route("POST", "/api/reservations/{}/extension/complete", r -> {
      Map<String, Object> extension = extension(r, r.b("bookingRequestId"));
      extension.put("status", "completed");
      extension.put("proofOfPayment", r.body().get("proofOfPayment"));
      save("extensions");
      return obj();
    });
    route("DELETE", "/api/reservations/{}/extension", r -> {
      Map<String, Object> extension = extension(r, r.q("bookingRequestId"));
      extension.put("status", "cancelled");
      Map<String, Object> reservation = reservation(r, r.p(0));
      reservation.put("pendingExtensionEnd", null);
      reservation.put("pendingExtensionReason", null);
      save("extensions", "reservations");
      return obj();
    });

    // Zendesk: the support desk's requests (tickets), their comments and uploads, which the Zendesk stand-in
    // (stubs/zendesk, in the app's process) reads and writes here, at the app's zendeskDomainUrl setting. The tickets
    // are the ones the cases, cleanings and sessions above name. The caller is the end user whose profile code the
    // SDK's identity carries, sent as "Authorization: Bearer CODE".
    open("GET", "/zendesk/requests", r -> all("tickets", "guest", endUser(r)).stream().map(this::request).toList());
    open("POST", "/zendesk/requests", r ->
        request(openTicket(newId("ticket"), endUser(r), r.body().get("customFields"), r.b("description"), List.of())));
    open("GET", "/zendesk/requests/{}", r -> request(ticket(r)));
    open("GET", "/zendesk/requests/{}/comments", r -> {
      Map<String, Object> ticket = ticket(r);
      Map<Object, Object> users = new LinkedHashMap<>();
      users.put(ticket.get("requesterId"), obj("id", ticket.get("requesterId"), "name", str(row("users", "email",
          str(ticket, "guest")).get("profile"), "firstName"), "agent", false));
      for (Object agent : agents(ticket)) users.putIfAbsent(str(agent, "id"), agent);
      return obj("comments", list(ticket.get("comments")).stream().map(c -> withRequestId(ticket, c)).toList(),
          "users", new ArrayList<>(users.values()));
    });
    open("POST", "/zendesk/requests/{}/comments", r -> {
      Map<String, Object> ticket = ticket(r);
      if ("closed".equals(str(ticket, "status"))) {
        throw new Fail(422, "undefined", "A closed request takes no more comments", "requestId");
      }
      if ("solved".equals(str(ticket, "status"))) ticket.put("status", "open");
      return withRequestId(ticket, comment(ticket, r.b("body"), list(r.body().get("uploads"))));
    });
    open("POST", "/zendesk/uploads", r -> {
      String guest = endUser(r);
      long id = nextNumber();
      byte[] content = Base64.getDecoder().decode(r.b("content"));
      Files.createDirectories(dir.resolve("uploads"));
      Files.write(dir.resolve("uploads").resolve(String.valueOf(id)), content);
      Map<String, Object> upload = obj("token", newToken(), "guest", guest, "attachment", obj("id", id,
          "fileName", r.b("fileName"), "contentType", r.b("contentType"), "contentUrl", url() + "zendesk/attachments/" + id,
          "size", content.length));
      rows("uploads").add(upload);
      save("uploads");
      return upload;
    });
    open("DELETE", "/zendesk/uploads/{}", r -> {
      rows("uploads").remove(need(row("uploads", "token", r.p(0), "guest", endUser(r)), "undefined", "token"));
      save("uploads");
      return obj();
    });
    open("GET", "/zendesk/attachments/{}", r -> Files.readAllBytes(dir.resolve("uploads").resolve(r.p(0))));
  }

  // ---- the jobs' helpers

  private Map<String, Object> moveIn(Req r) {
    reservation(r, r.q("reservationId"));
    return need(row("moveIns", "reservationId", r.q("reservationId")), "RESERVATION_NOT_FOUND", "reservationId");
  }

  private Map<String, Object> inboxItem(Req r, String itemId) {
    Map<String, Object> item = need(row("inboxItems", "itemId", itemId), "undefined", "itemId");
    reservation(r, str(item, "reservationId"));
    return item;
  }

  private Map<String, Object> itemRecord(Req r, String kind) {
    inboxItem(r, r.p(0));
    return need(row(kind, "itemId", r.p(0)), "undefined", "itemId");
  }

  private Map<String, Object> supportCase(Req r) {
    Map<String, Object> supportCase = need(row("supportCases", "id", r.p(0)), "undefined", "supportCaseId");
    reservation(r, str(supportCase, "reservationId"));
    return supportCase;
  }

  private Map<String, Object> withTasks(Map<String, Object> supportCase) {
    Map<String, Object> out = new LinkedHashMap<>(supportCase);
    out.put("tasks", all("tasks", "supportCaseId", str(supportCase, "id")));
    return out;
  }

  private Map<String, Object> message(String text, String type) {
    return obj("id", newId("message"), "text", text, "timestamp", now(), "format", "plain_text", "author", null,
        "type", type, "commentId", newId("comment"));
  }

  private Map<String, Object> session(Req r, String id) {
    Map<String, Object> session = need(row("supportSessions", "id", id), "undefined", "id");
    reservation(r, str(session, "reservationId"));
    return session;
  }

  private Map<String, Object> state(String name) {
    return map(map(map(file("supportFlow")).get("states")).get(name));
  }

  /**
   * Moves a support session into the flow's state {@code name}, with that state's messages and ways on; the state's title
   * is the guest's message that led there ({@code title}, none at the start), a way on's title the label of its choice.
   */
  private void enter(Map<String, Object> session, String name, String mobileClientId, String commentId, String title) {
    Map<String, Object> state = state(name);
    session.put("status", str(state, "status"));
    session.put("currentState", obj("mobileClientId", mobileClientId, "name", name, "title", title,
        "timestamp", now(), "commentId", commentId, "messages", list(state.get("messages")).stream()
            .map(m -> obj("id", newId("message"), "text", str(m, "text"), "timestamp", now(), "format", str(m, "format")))
            .toList()));
    session.put("transitions", list(state.get("transitions")).stream()
        .map(t -> obj("event", str(t, "event"), "to", obj("name", str(t, "to"), "title", str(t, "title"))))
        .toList());
  }

  /** The email of the end user whose profile code is the Zendesk identity in the Authorization header, or a 401. */
  private String endUser(Req r) {
    String code = r.authorization != null && r.authorization.startsWith("Bearer ") ? r.authorization.substring(7) : "";
    return rows("users").stream().filter(u -> code.equals(str(u.get("profile"), "code"))).map(u -> str(u, "email"))
        .findFirst().orElseThrow(() -> new Fail(401, "undefined", "Unknown Zendesk identity", "Authorization"));
  }

  /** The end user's ticket named in the path, or a 404. */
  private Map<String, Object> ticket(Req r) {
    return need(row("tickets", "id", r.p(0), "guest", endUser(r)), "undefined", "requestId");
  }

  /** A ticket as the Zendesk SDK reads a request. */
  private Map<String, Object> request(Map<String, Object> ticket) {
    List<Object> comments = list(ticket.get("comments"));
    return obj("id", ticket.get("id"), "requesterId", ticket.get("requesterId"), "status", ticket.get("status"),
        "customFields", ticket.get("customFields"), "createdAt", ticket.get("createdAt"), "commentCount", comments.size(),
        "lastComment", comments.isEmpty() ? null : withRequestId(ticket, comments.get(comments.size() - 1)),
        "lastCommentingAgents", agents(ticket));
  }

  private static Map<String, Object> withRequestId(Map<String, Object> ticket, Object comment) {
    Map<String, Object> out = new LinkedHashMap<>(map(comment));
    out.put("requestId", ticket.get("id"));
    return out;
  }

  /** The agents who commented on a ticket: every author but its requester. */
  private static List<Object> agents(Map<String, Object> ticket) {
    Map<String, Object> agents = new LinkedHashMap<>();
    for (Object c : list(ticket.get("comments"))) {
      if (!str(c, "authorId").equals(str(ticket, "requesterId"))) {
        agents.putIfAbsent(str(c, "authorId"), obj("id", map(c).get("authorId"), "name", str(c, "authorName"), "agent", true));
      }
    }
    return new ArrayList<>(agents.values());
  }

  /** Opens a ticket for {@code guest}, its first comment {@code body} with the uploads that {@code tokens} name. */
  private Map<String, Object> openTicket(String id, String guest, Object customFields, String body, List<Object> tokens) {
    Map<String, Object> ticket = obj("id", id, "guest", guest, "requesterId", row("users", "email", guest).get("zendeskUserId"),
        "status", "new", "createdAt", now(), "customFields", customFields, "comments", new ArrayList<>());
    rows("tickets").add(ticket);
    comment(ticket, body, tokens);
    return ticket;
  }

  /** The custom fields of a ticket about a reservation: its booking code, and visible to the guest. */
  private List<Object> bookingFields(String reservationId) {
    return List.of(obj("id", settings().get("zendeskBookingCodeField"),
            "value", str(row("reservations", "reservationId", reservationId), "bookingCode")),
        obj("id", settings().get("zendeskIsVisibleField"), "value", true));
  }

  /** The tokens of a payload's uploadedAssets. */
  private static List<Object> tokens(Object uploadedAssets) {
    return list(uploadedAssets).stream().map(a -> (Object) str(a, "token")).toList();
  }

  /** Adds the requester's comment {@code body} to {@code ticket}, with the uploads that {@code tokens} name. */
  private Map<String, Object> comment(Map<String, Object> ticket, String body, List<Object> tokens) {
    long id = nextNumber();
    List<Object> attachments = new ArrayList<>();
    for (Object token : tokens) {
      Map<String, Object> upload = need(row("uploads", "token", String.valueOf(token)), "undefined", "uploads");
      rows("uploads").remove(upload);
      attachments.add(upload.get("attachment"));
    }
    Map<String, Object> comment = obj("id", id, "body", body, "authorId", ticket.get("requesterId"), "createdAt", now(),
        "attachments", attachments);
    list(ticket.get("comments")).add(comment);
    save("tickets", "uploads");
    return comment;
  }

  /** The next number for a comment or attachment: one past the highest in use. */
  private long nextNumber() {
    List<Object> comments = rows("tickets").stream().flatMap(t -> list(t.get("comments")).stream()).toList();
    Stream<Object> attachments = Stream.concat(comments.stream().flatMap(c -> list(map(c).get("attachments")).stream()),
        rows("uploads").stream().map(u -> u.get("attachment")));
    return Stream.concat(comments.stream(), attachments).mapToLong(x -> num(map(x).get("id")).longValue()).max().orElse(0) + 1;
  }

  /** The cleaning dates of a preview or booking: its first day, or its weekdays (every other week for BI_WEEKLY). */
  private Map<String, Object> cleaningPreview(Req r, Map<String, Object> body) {
    reservation(r, str(body, "reservationId"));
    Map<String, Object> config = need(row("cleaningConfigs", "reservationId", str(body, "reservationId")), "undefined", "reservationId");
    Map<String, Object> details = map(config.get("configuration"));
    if (!Boolean.TRUE.equals(config.get("enabled")) || details == null) {
      throw new Fail(422, "SERVICE_UNAVAILABLE", "Cleaning isn't available for this stay", "reservationId");
    }
    Set<String> wanted = list(body.get("services")).stream().map(s -> String.valueOf(s).toLowerCase()).collect(Collectors.toSet());
    List<Object> services = list(details.get("services")).stream().filter(s -> wanted.contains(str(s, "type").toLowerCase())).toList();
    Map<String, Object> frequency = map(body.get("frequency"));
    Set<String> days = list(body.get("days")).stream().map(d -> String.valueOf(d).toLowerCase()).collect(Collectors.toSet());
    LocalDate from = LocalDate.parse(str(body.get("period"), "from"));
    LocalDate to = LocalDate.parse(str(body.get("period"), "to"));
    List<String> dates = frequency == null ? List.of(from.toString()) : from.datesUntil(to.plusDays(1))
        .filter(d -> days.contains(d.getDayOfWeek().name().toLowerCase()))
        .filter(d -> !"BI_WEEKLY".equalsIgnoreCase(str(frequency, "type")) || ChronoUnit.WEEKS.between(from, d) % 2 == 0)
        .map(LocalDate::toString).toList();
    List<Object> excludedDates = list(details.get("excludedDates"));
    BigDecimal instanceAmount = services.stream().map(s -> num(map(map(s).get("price")).get("amount"))).reduce(BigDecimal.ZERO, BigDecimal::add);
    List<String> instances = dates.stream().filter(d -> !excludedDates.contains(d)).toList();
    BigDecimal total = instanceAmount.multiply(BigDecimal.valueOf(instances.size()));
    Map<String, Object> fees = map(config.get("paymentMethodFees"));
    return obj("frequency", frequency, "days", body.get("days"), "services", services, "period", body.get("period"),
        "instances", instances, "excludedInstances", dates.stream().filter(excludedDates::contains).toList(),
        "instanceAmount", instanceAmount, "totalAmount", total, "currency", details.get("currency"),
        "paymentMethodAmounts", list(body.get("paymentMethods")).stream().map(m -> {
          BigDecimal percentage = num(fees.getOrDefault(String.valueOf(m), 0));
          BigDecimal fee = money(total.multiply(percentage).movePointLeft(2));
          return obj("type", m, "fee", fee, "feePercentage", percentage, "totalAmount", total.add(fee));
        }).toList());
  }

  private Map<String, Object> bookCleaning(Req r, Map<String, Object> body) {
    Map<String, Object> preview = cleaningPreview(r, body);
    List<Object> instances = list(preview.get("instances"));
    if (instances.isEmpty()) throw new Fail(422, "undefined", "No cleaning day falls in this period", "period");
    Map<String, Object> timeFrame = map(map(row("cleaningConfigs", "reservationId", str(body, "reservationId"))
        .get("configuration")).get("timeFrame"));
    Map<String, Object> ticket = openTicket(newId("ticket"), r.guest, bookingFields(str(body, "reservationId")),
        "Cleaning booked for " + instances.stream().map(String::valueOf).collect(Collectors.joining(", ")), List.of());
    Map<String, Object> task = obj("id", newId("task"), "reservationId", str(body, "reservationId"), "ticketId", str(ticket, "id"),
        "status", "SCHEDULED_NOT_ASSIGNED", "from", instances.get(0) + "T" + str(timeFrame, "from") + ":00Z",
        "to", instances.get(instances.size() - 1) + "T" + str(timeFrame, "to") + ":00Z", "groupType", "CLEANING",
        "createdAt", now(), "updatedAt", now(), "frequency", body.get("frequency"), "days", body.get("days"),
        "instances", instances, "services", list(preview.get("services")).stream()
            .map(s -> obj("type", str(s, "type"), "title", str(s, "title"))).toList());
    rows("tasks").add(task);
    save("tasks");
    return task;
  }

  private Map<String, Object> paymentMethods(Req r, String cityCode) {
    Map<String, Object> methods = row("paymentMethods", "guest", r.guest, "cityCode", cityCode);
    if (methods == null) {
      String country = all("reservations", "guest", r.guest).stream().map(x -> map(x.get("property")))
          .filter(p -> cityCode.equals(str(p, "cityCode"))).map(p -> str(p, "countryCode")).findFirst().orElse("");
      methods = obj("guest", r.guest, "cityCode", cityCode, "country", country, "currency", "",
          "creditCards", new ArrayList<>(), "instantBankTransferAccounts", new ArrayList<>(), "bankTransferAccounts", new ArrayList<>());
      rows("paymentMethods").add(methods);
    }
    return methods;
  }

  /** What the app needs to pay with {@code provider}; none of it lets a payment succeed here. */
  private Map<String, Object> paymentKeys(String provider, String id) {
    return switch (String.valueOf(provider)) {
      case "stripe" -> obj("stripe", obj("clientSecret", "pi_" + id + "_secret_standin"));
      case "iyzico" -> obj("iyzico", obj("links", obj("redirectURL", url() + "iyzico/" + id,
          "successURL", url() + "iyzico/" + id + "/success", "failureURL", url() + "iyzico/" + id + "/failure")));
      case "bank" -> obj("bankTransfer", obj("bankTransferCode", "BT-" + id));
      default -> obj();
    };
  }

  private Map<String, Object> availability(Req r) {
    reservation(r, r.p(0));
    return need(row("extensionAvailability", "reservationId", r.p(0)), "RESERVATION_NOT_FOUND", "id");
  }

  private Map<String, Object> extension(Req r, String bookingRequestId) {
    reservation(r, r.p(0));
    Map<String, Object> extension = need(row("extensions", "reservationId", r.p(0), "bookingRequestId", bookingRequestId),
        "undefined", "bookingRequestId");
    if ("cancelled".equals(str(extension, "status"))) {
      throw new Fail(422, "BOOKING_REQUEST_CANCELLED", "This extension was cancelled", "bookingRequestId");
    }
    return extension;
  }

  /** Term plans for staying until the requested end, priced from the reservation's extension pricing. */
  private Object extensionPlan(Req r) {
    Map<String, Object> reservation = reservation(r, r.p(0));
    Map<String, Object> availability = availability(r);
    if (!Boolean.TRUE.equals(availability.get("isExtensionEnabled"))) {
      throw new Fail(422, "EXTENSION_NOT_ENABLED", "This stay can't be extended", "end");
    }
    LocalDate from = LocalDate.ofInstant(Instant.parse(str(reservation, "reservationEnd")), ZoneOffset.UTC);
    LocalDate end = LocalDate.parse(r.b("end"));
    String until = str(availability, "propertyAvailableUntil");
    if (!Boolean.TRUE.equals(availability.get("isPropertyAvailable")) || !end.isAfter(from)
        || until != null && end.isAfter(LocalDate.parse(until))) {
      throw new Fail(422, "PROPERTY_NOT_AVAILABLE", "The home isn't free until then", "end");
    }
    Map<String, Object> pricing = map(availability.get("pricing"));
    String currency = str(pricing, "currency");
    Period period = Period.between(from, end);
    long months = period.toTotalMonths();
    int days = period.getDays();
    BigDecimal rent = num(pricing.get("monthlyRent"));
    BigDecimal utilities = num(pricing.get("monthlyUtilities"));
    BigDecimal rentTotal = money(rent.multiply(BigDecimal.valueOf(months * 30 + days)).divide(BigDecimal.valueOf(30), 2, HALF_UP));
    BigDecimal utilitiesTotal = money(utilities.multiply(BigDecimal.valueOf(months * 30 + days)).divide(BigDecimal.valueOf(30), 2, HALF_UP));
    List<Object> terms = List.of(obj("termId", "rent"), obj("termId", "utilities"));
    // one-time charges of the pricing (taxes and extra fees, each a fixed amount for the stay)
    List<Object> taxes = list(pricing.get("taxes"));
    List<Object> extraFees = list(pricing.get("extraFees"));
    BigDecimal oneTime = BigDecimal.ZERO;
    List<Object> oneTimeTerms = new ArrayList<>();
    for (Object fee : Stream.concat(taxes.stream(), extraFees.stream()).toList()) {
      oneTime = oneTime.add(num(map(fee).get("totalAmount")));
      oneTimeTerms.add(obj("termId", str(fee, "id")));
    }
    List<Object> plans = new ArrayList<>();
    for (Object option : list(pricing.get("plans"))) {
      String installments = str(option, "installments");
      BigDecimal surcharge = num(map(option).get("surcharge"));
      BigDecimal total = money(rentTotal.add(utilitiesTotal).multiply(BigDecimal.ONE.add(surcharge.movePointLeft(2))).add(oneTime));
      int count = switch (installments) {
        case "upfront" -> 1;
        case "two" -> 2;
        case "three" -> 3;
        case "four" -> 4;
        case "six" -> 6;
        default -> (int) months + (days > 0 ? 1 : 0);
      };
      BigDecimal share = total.divide(BigDecimal.valueOf(count), 2, HALF_UP);
      List<Object> timeline = new ArrayList<>();
      for (int n = 0; n < count; n++) {
        BigDecimal amount = n < count - 1 ? share : total.subtract(share.multiply(BigDecimal.valueOf(count - 1)));
        timeline.add(obj("amount", amount, "currency", currency, "dueDate", from.plusMonths(n).toString(),
            "breakdown", List.of(obj("id", "rent", "amount", amount, "currency", currency))));
      }
      plans.add(obj("id", "plan-" + installments, "paymentPlanId", "payment-plan-" + installments,
          "installments", installments, "surcharge", surcharge, "preselected", map(option).get("preselected"),
          "duration", obj("months", months, "days", days),
          "termPlan", obj(
              "rent", obj("id", "rent", "currency", currency, "totalAmount", rentTotal, "monthlyAmount", rent,
                  "includedInPayments", true),
              "utilities", obj("id", "utilities", "amount", utilities, "currency", currency, "totalAmount", utilitiesTotal,
                  "breakdown", pricing.get("utilitiesBreakdown"), "includedInPayments", true),
              "taxes", taxes, "amenities", List.of(), "extraFees", extraFees,
              "termTotals", obj("grandTotal", obj("amount", total, "currency", currency),
                  "recurringAmounts", obj(currency, obj("amount", rent.add(utilities), "breakdown", terms)),
                  "totalRecurringAmounts", obj(currency, obj("amount", rentTotal.add(utilitiesTotal), "breakdown", terms)),
                  "totalNonRecurringAmounts", oneTimeTerms.isEmpty() ? obj()
                      : obj(currency, obj("amount", oneTime, "breakdown", oneTimeTerms)))),
          "paymentMethodTotals", list(r.body().get("paymentMethods")).stream().map(m -> {
            BigDecimal fee = num(map(pricing.get("convenienceFees")).getOrDefault(String.valueOf(m), 0));
            return obj("paymentMethod", m, "convenienceFeePercentage", fee, "currency", currency,
                "totalAmount", money(total.multiply(BigDecimal.ONE.add(fee.movePointLeft(2)))));
          }).toList(),
          "paymentTimeline", timeline, "deposit", pricing.get("deposit"), "discount", null));
    }
    Map<String, Object> stored = row("extensionPlans", "reservationId", r.p(0));
    if (stored == null) rows("extensionPlans").add(stored = obj("reservationId", r.p(0)));
    stored.put("end", end.toString());
    stored.put("termPlans", plans);
    save("extensionPlans");
    return obj("termPlans", plans);
  }

  /** Google's Distance Matrix answer for one origin and destination ("lat,lng" or an address), by great-circle distance. */
  private Object distance(Req r) {
    // Google reads several places per parameter, separated by "|", and needs an API key. In this
    // stub each parameter is taken whole as one place and the key is ignored, so a list of places
    // gives NOT_FOUND unless its whole text matches a stored address.
    double[] a = place(r.q("origins"));
    double[] b = place(r.q("destinations"));
    Map<String, Object> element;
    if (a == null || b == null) {
      element = obj("status", "NOT_FOUND");
    } else {
      // Google measures along road or transit routes. Here the value is the haversine great-circle
      // distance on a sphere of radius 6,371 km, which never exceeds a route between the same
      // points.
      double dLat = Math.toRadians(b[0] - a[0]);
      double dLng = Math.toRadians(b[1] - a[1]);
      double h = Math.pow(Math.sin(dLat / 2), 2)
          + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
      long meters = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
      // Google gives routed travel times, but this stub divides the distance by a fixed speed in
      // metres per second, with driving as the default. For example, 5,000 m walking gives
      // round(5000 / 1.4) = 3571 s.
      double speed = switch (String.valueOf(r.q("mode"))) {
        case "walking" -> 1.4;
        case "bicycling" -> 4.2;
        case "transit" -> 8.3;
        default -> 11.1;
      };
      long seconds = Math.round(meters / speed);
      // The duration text always counts whole minutes, with a floor of 1 written "1 mins": 3571 s
      // becomes "59 mins". Google writes longer times in hours and minutes and uses a singular "1
      // min".
      element = obj("distance", obj("text", String.format(Locale.ROOT, "%.1f km", meters / 1000.0), "value", meters),
          "duration", obj("text", Math.max(1, seconds / 60) + " mins", "value", seconds), "status", "OK");
    }
    // Google returns the formatted addresses it resolved the places to; this stub echoes the query
    // text as sent.
    return new Raw(obj("status", "OK", "origin_addresses", List.of(String.valueOf(r.q("origins"))),
        "destination_addresses", List.of(String.valueOf(r.q("destinations"))),
        "rows", List.of(obj("elements", List.of(element)))));
  }

  /** "lat,lng", or an address that a property (its coordinates) or data/places.json places. */
  private double[] place(String text) {
    double[] latLng = latLng(text);
    if (latLng != null) return latLng;
    Map<String, Object> place = rows("reservations").stream().map(reservation -> map(reservation.get("property")))
        .filter(property -> String.valueOf(property.get("address")).equals(text))
        .map(property -> map(property.get("coordinates"))).findFirst().orElse(row("places", "address", text));
    return place == null ? null : new double[] {num(place.get("lat")).doubleValue(), num(place.get("lng")).doubleValue()};
  }

  private static double[] latLng(String text) {
    try {
      String[] parts = text.split(",");
      return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    } catch (RuntimeException e) {
      return null;
    }
  }

  private String accessToken(String email) {
    long expires = Instant.now().getEpochSecond() + num(settings().get("accessTokenSeconds")).longValue();
    Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
    String token = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "."
        + base64.encodeToString(Json.write(obj("sub", email, "exp", expires, "jti", newToken())).getBytes(UTF_8)) + ".standin";
    rows("tokens").add(obj("type", "access", "token", token, "email", email, "expires", expires));
    save("tokens");
    return token;
  }

  /** The reservation {@code id} of the signed-in guest, or a 404. */
  private Map<String, Object> reservation(Req r, String id) {
    return need(row("reservations", "reservationId", String.valueOf(id), "guest", r.guest), "RESERVATION_NOT_FOUND", "reservationId");
  }

  /** Rows of {@code name} that belong to the signed-in guest's reservations. */
  private List<Map<String, Object>> mine(Req r, String name) {
    Set<String> ids = all("reservations", "guest", r.guest).stream().map(x -> str(x, "reservationId")).collect(Collectors.toSet());
    return rows(name).stream().filter(x -> ids.contains(str(x, "reservationId"))).toList();
  }

  // ---- store: one JSON file per collection in the data folder

  private Map<String, Object> settings() {
    return file("backend");
  }

  private <T> T file(String name) {
    return cast(files.computeIfAbsent(name, n -> {
      try {
        Path path = dir.resolve(n + ".json");
        return Files.exists(path) ? Json.parse(Files.readString(path)) : new ArrayList<>();
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }));
  }

  private List<Map<String, Object>> rows(String name) {
    return file(name);
  }

  /** Rows of {@code name} whose fields equal the given field/value pairs (numbers compare as text). */
  private List<Map<String, Object>> all(String name, String... fieldsAndValues) {
    return rows(name).stream().filter(row -> {
      for (int n = 0; n < fieldsAndValues.length; n += 2) {
        if (!String.valueOf(row.get(fieldsAndValues[n])).equals(fieldsAndValues[n + 1])) return false;
      }
      return true;
    }).collect(Collectors.toList());
  }

  private Map<String, Object> row(String name, String... fieldsAndValues) {
    List<Map<String, Object>> found = all(name, fieldsAndValues);
    return found.isEmpty() ? null : found.get(0);
  }

  private static Map<String, Object> need(Map<String, Object> row, String code, String field) {
    if (row == null) throw new Fail(404, code, "Not found", field);
    return row;
  }

  private void save(String... names) {
    for (String name : names) {
      try {
        Files.writeString(dir.resolve(name + ".json"), Json.write(files.get(name)));
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  // ---- HTTP

  private interface Handler {
    Object handle(Req request) throws Exception;
  }

  private record Route(String method, Pattern path, boolean signedIn, Handler handler) {}

  private record Raw(Object value) {}

  private static final class Fail extends RuntimeException {
    final int status;
    final String code;
    final String field;

    Fail(int status, String code, String message, String field) {
      super(message);
      this.status = status;
      this.code = code;
      this.field = field;
    }
  }

  private static final class Req {
    final String method;
    final String path;
    final Map<String, List<String>> query = new HashMap<>();
    final Object body;
    final String authorization;
    final List<String> params = new ArrayList<>();
    String guest;

    Req(HttpExchange exchange) throws IOException {
      method = exchange.getRequestMethod();
      path = exchange.getRequestURI().getPath();
      String raw = exchange.getRequestURI().getRawQuery();
      if (raw != null) {
        for (String pair : raw.split("&")) {
          String[] kv = pair.split("=", 2);
          query.computeIfAbsent(URLDecoder.decode(kv[0], UTF_8), k -> new ArrayList<>())
              .add(kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
      }
      String text = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
      body = text.isBlank() ? null : Json.parse(text);
      authorization = exchange.getRequestHeaders().getFirst("Authorization");
    }

    String q(String key) {
      return query.containsKey(key) ? query.get(key).get(0) : null;
    }

    List<String> qs(String key) {
      return query.getOrDefault(key, List.of());
    }

    String p(int n) {
      return params.get(n);
    }

    Map<String, Object> body() {
      return map(body);
    }

    String b(String key) {
      return str(body, key);
    }
  }

  private void open(String method, String path, Handler handler) {
    routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), false, handler));
  }

  private void route(String method, String path, Handler handler) {
    routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), true, handler));
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    Object body;
    byte[] file = null;
    try {
      synchronized (this) {
        Req request = new Req(exchange);
        Object result = dispatch(request);
        if (result instanceof byte[] bytes) {
          body = null;
          file = bytes;
        } else if (result instanceof Raw raw) {
          body = raw.value();
        } else if (result instanceof Map<?, ?> failure && failure.containsKey("httpStatus")) {
          status = num(failure.get("httpStatus")).intValue();
          body = obj("error", failure.get("error"));
        } else {
          body = obj("data", result);
        }
      }
    } catch (Fail fail) {
      status = fail.status;
      body = obj("error", obj("errors", List.of(obj("code", fail.code, "message", fail.getMessage(), "field", fail.field))));
    } catch (Exception e) {
      status = 500;
      body = obj("error", obj("errors", List.of(obj("code", "undefined", "message", String.valueOf(e), "field", ""))));
    }
    if (file != null) {
      send(exchange, status, "application/octet-stream", file);
    } else {
      send(exchange, status, "application/json; charset=utf-8", Json.write(body).replace(SAMPLE_ORIGIN, url()).getBytes(UTF_8));
    }
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    if (bytes.length > 0) exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  /** media/DIR/.../NAME: the file stubs/backend/media/DIR/NAME (photo URLs carry a density folder between). */
  private void media(HttpExchange exchange) throws IOException {
    String[] parts = exchange.getRequestURI().getPath().split("/");
    Path file = parts.length < 4 ? null : Path.of("stubs", "backend", "media", parts[2], parts[parts.length - 1]);
    if (file == null || !exchange.getRequestMethod().equals("GET") || !Files.isRegularFile(file)) {
      send(exchange, 404, "text/plain", new byte[0]);
      return;
    }
    String name = file.getFileName().toString();
    String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : name.endsWith(".ts") ? "video/mp2t"
        : name.endsWith(".jpg") ? "image/jpeg" : "image/png";
    send(exchange, 200, type, Files.readAllBytes(file));
  }

  /**
   * aws/HOST/...: what the AWS SDK sends to HOST. Cognito's GetCredentialsForIdentity gives session credentials
   * for an identity and token of service-credentials; S3's PUT (BUCKET.s3.amazonaws.com) stores the object, sent
   * with such a session, under s3/BUCKET/KEY of the data copy.
   */
  private synchronized void aws(HttpExchange exchange) throws IOException {
    String[] parts = exchange.getRequestURI().getPath().split("/", 4);
    String host = parts[2];
    byte[] body = exchange.getRequestBody().readAllBytes();
    String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
    // Cognito checks each Logins token with the provider named by its key. This stub accepts the
    // call when any value equals the identity's stored token, whatever the key.
    if (host.startsWith("cognito-identity.") && target.endsWith(".GetCredentialsForIdentity")) {
      Map<String, Object> request = map(Json.parse(new String(body, UTF_8)));
      String identityId = str(request, "IdentityId");
      Map<String, Object> logins = map(request.get("Logins"));
      Map<String, Object> identity = logins == null ? null : rows("serviceCredentials").stream()
          .filter(c -> str(c, "identityId").equals(identityId) && logins.containsValue(str(c, "token"))).findFirst().orElse(null);
      if (identity == null) {
        send(exchange, 400, "application/x-amz-json-1.1",
            Json.write(obj("__type", "NotAuthorizedException", "message", "Invalid login token.")).getBytes(UTF_8));
        return;
      }
      long expires = Instant.now().getEpochSecond() + 3600;
      Map<String, Object> session = obj("identityId", identityId, "accessKeyId", "ASIA" + newToken().substring(0, 16).toUpperCase(Locale.ROOT),
          "secretKey", newToken(), "sessionToken", newToken(), "expires", expires);
      rows("awsSessions").add(session);
      save("awsSessions");
      send(exchange, 200, "application/x-amz-json-1.1", Json.write(obj("IdentityId", identityId, "Credentials", obj(
          "AccessKeyId", session.get("accessKeyId"), "SecretKey", session.get("secretKey"),
          "SessionToken", session.get("sessionToken"), "Expiration", expires))).getBytes(UTF_8));
    } else if (host.contains(".s3.") && exchange.getRequestMethod().equals("PUT") && parts.length == 4) {
      Map<String, Object> session = row("awsSessions", "sessionToken", exchange.getRequestHeaders().getFirst("x-amz-security-token"));
      if (session == null || num(session.get("expires")).longValue() < Instant.now().getEpochSecond()) {
        send(exchange, 403, "application/xml", "<Error><Code>InvalidToken</Code></Error>".getBytes(UTF_8));
        return;
      }
      if ("STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(exchange.getRequestHeaders().getFirst("x-amz-content-sha256"))) {
        // S3 checks the signature chain of an aws-chunked body. Here the chunk signatures are
        // dropped unchecked and only the data is kept.
        body = unchunk(body);
      }
      Path file = dir.resolve("s3").resolve(host.substring(0, host.indexOf(".s3."))).resolve(parts[3]).normalize();
      Files.createDirectories(file.getParent());
      Files.write(file, body);
      try {
        exchange.getResponseHeaders().set("ETag", "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(body)) + "\"");
      } catch (java.security.NoSuchAlgorithmException e) {
        throw new IllegalStateException(e);
      }
      send(exchange, 200, "application/xml", new byte[0]);
    } else {
      send(exchange, 400, "application/xml", "<Error><Code>NotImplemented</Code></Error>".getBytes(UTF_8));
    }
  }

  /** The data of an aws-chunked body: chunks of "HEXSIZE;chunk-signature=...\r\n" DATA "\r\n", the last one empty. */
  private static byte[] unchunk(byte[] body) {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    int at = 0;
    while (at < body.length) {
      int end = at;
      while (body[end] != '\r') end++;
      int size = Integer.parseInt(new String(body, at, end - at, UTF_8).split(";")[0], 16);
      if (size == 0) break;
      out.write(body, end + 2, size);
      at = end + 2 + size + 2;
    }
    return out.toByteArray();
  }

  private Object dispatch(Req request) throws Exception {
    for (Route route : routes) {
      Matcher matcher = route.path().matcher(request.path);
      if (!route.method().equals(request.method) || !matcher.matches()) continue;
      for (int n = 1; n <= matcher.groupCount(); n++) request.params.add(matcher.group(n));
      if (route.signedIn()) request.guest = signedIn(request.authorization);
      return route.handler().handle(request);
    }
    throw new Fail(404, "undefined", "No such endpoint: " + request.method + " " + request.path, "path");
  }

  /** The guest whose unexpired access token is in {@code authorization}, or a 401. */
  private String signedIn(String authorization) {
    String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
    Map<String, Object> access = row("tokens", "type", "access", "token", token);
    if (access == null || num(access.get("expires")).longValue() < Instant.now().getEpochSecond()) {
      throw new Fail(401, "AUTHENTICATION_ERROR", "Sign in again", "Authorization");
    }
    return str(access, "email");
  }

  // ---- values

  private static Map<String, Object> obj(Object... keysAndValues) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (int n = 0; n < keysAndValues.length; n += 2) map.put((String) keysAndValues[n], keysAndValues[n + 1]);
    return map;
  }

  @SuppressWarnings("unchecked")
  private static <T> T cast(Object value) {
    return (T) value;
  }

  private static Map<String, Object> map(Object value) {
    return cast(value);
  }

  private static List<Object> list(Object value) {
    return value == null ? new ArrayList<>() : cast(value);
  }

  private static String str(Object map, String key) {
    Object value = map == null ? null : map(map).get(key);
    return value == null ? null : value instanceof BigDecimal number ? number.toPlainString() : String.valueOf(value);
  }

  private static BigDecimal num(Object value) {
    return value instanceof BigDecimal number ? number : new BigDecimal(String.valueOf(value));
  }

  private static BigDecimal money(BigDecimal value) {
    return value.setScale(2, HALF_UP);
  }

  private static String now() {
    return iso(Instant.now());
  }

  private static String iso(Instant instant) {
    return instant.truncatedTo(ChronoUnit.SECONDS).toString();
  }

  private static String newId(String prefix) {
    return prefix + "-" + UUID.randomUUID().toString().substring(0, 8);
  }

  private static String newToken() {
    return UUID.randomUUID().toString().replace("-", "");
  }
}
