// Stand-in part (stubs/backend): the AWS SDK loads this request handler through its class-path files
// com/amazonaws/services/{s3,cognitoidentity}/request.handler2s (stubs/backend/resources) and it sends each Cognito
// and S3 request to the backend stand-in last started (its URL in the system property Backend.URL_PROPERTY), at
// aws/<the AWS host>/<path>. The SDK's own endpoint settings can't: its regions file gives hosts only, always https.
package com.soldevik.stub.backend;

import com.amazonaws.Request;
import com.amazonaws.Response;
import com.amazonaws.handlers.RequestHandler2;
import java.net.URI;

public final class AwsToBackend extends RequestHandler2 {
  @Override
  public void beforeRequest(Request<?> request) {
    String backend = System.getProperty(Backend.URL_PROPERTY);
    if (backend == null) return;
    String path = request.getResourcePath() == null ? "" : request.getResourcePath();
    request.setResourcePath("aws/" + request.getEndpoint().getHost() + (path.startsWith("/") ? "" : "/") + path);
    request.setEndpoint(URI.create(backend));
  }

  @Override
  public void afterResponse(Request<?> request, Response<?> response) {}

  @Override
  public void afterError(Request<?> request, Response<?> response, Exception e) {}
}
