// Stand-in for the app's backend (stubs/backend): a small JSON reader and writer, so the stand-in needs no library.
// Values are LinkedHashMap (objects), ArrayList (arrays), String, BigDecimal (numbers), Boolean and null.
package com.soldevik.stub.backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses JSON text into LinkedHashMap, ArrayList, String, BigDecimal, Boolean and null, and writes
 * those values back as compact JSON. parse walks the text with one shared cursor i: value
 * dispatches on the first non-blank character, and parse fails unless only whitespace follows the
 * value.
 */
final class Json {
  private final String s;
  private int i;

  private Json(String s) {
    this.s = s;
  }

  static Object parse(String text) {
    Json json = new Json(text);
    Object value = json.value();
    json.ws();
    if (json.i != text.length()) throw json.error();
    return value;
  }

  static String write(Object value) {
    StringBuilder out = new StringBuilder();
    write(value, out);
    return out.toString();
  }

  private Object value() {
    ws();
    if (i >= s.length()) throw error();
    char c = s.charAt(i);
    if (c == '{') {
      i++;
      Map<String, Object> map = new LinkedHashMap<>();
      if (eat('}')) return map;
      do {
        ws();
        String key = string();
        if (!eat(':')) throw error();
        map.put(key, value());
      } while (eat(','));
      if (!eat('}')) throw error();
      return map;
    }
    if (c == '[') {
      i++;
      List<Object> list = new ArrayList<>();
      if (eat(']')) return list;
      do list.add(value()); while (eat(','));
      if (!eat(']')) throw error();
      return list;
    }
    if (c == '"') return string();
    for (String word : new String[] {"true", "false", "null"}) {
      if (s.startsWith(word, i)) {
        i += word.length();
        return word.equals("null") ? null : Boolean.valueOf(word);
      }
    }
    int start = i;
    while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
    if (start == i) throw error();
    return new BigDecimal(s.substring(start, i));
  }

  private String string() {
    if (s.charAt(i) != '"') throw error();
    StringBuilder out = new StringBuilder();
    for (i++; s.charAt(i) != '"'; i++) {
      char c = s.charAt(i);
      if (c == '\\') {
        c = s.charAt(++i);
        switch (c) {
          case 'n' -> out.append('\n');
          case 't' -> out.append('\t');
          case 'r' -> out.append('\r');
          case 'b' -> out.append('\b');
          case 'f' -> out.append('\f');
          case 'u' -> {
            out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
            i += 4;
          }
          default -> out.append(c);
        }
      } else {
        out.append(c);
      }
    }
    i++;
    return out.toString();
  }

  private boolean eat(char c) {
    ws();
    if (i < s.length() && s.charAt(i) == c) {
      i++;
      return true;
    }
    return false;
  }

  private void ws() {
    while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
  }

  private IllegalArgumentException error() {
    return new IllegalArgumentException("Bad JSON at " + i);
  }

  private static void write(Object value, StringBuilder out) {
    if (value instanceof Map<?, ?> map) {
      out.append('{');
      String sep = "";
      for (Map.Entry<?, ?> e : map.entrySet()) {
        out.append(sep);
        quote(String.valueOf(e.getKey()), out);
        out.append(':');
        write(e.getValue(), out);
        sep = ",";
      }
      out.append('}');
    } else if (value instanceof List<?> list) {
      out.append('[');
      for (int n = 0; n < list.size(); n++) {
        if (n > 0) out.append(',');
        write(list.get(n), out);
      }
      out.append(']');
    } else if (value instanceof String text) {
      quote(text, out);
    } else if (value instanceof BigDecimal number) {
      // toPlainString keeps numbers out of exponent form, so a parsed 1E+3 is written as 1000.
      out.append(number.toPlainString());
    } else {
      out.append(value);
    }
  }

  private static void quote(String text, StringBuilder out) {
    out.append('"');
    for (char c : text.toCharArray()) {
      if (c == '"' || c == '\\') out.append('\\').append(c);
      else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
      else out.append(c);
    }
    out.append('"');
  }
}
