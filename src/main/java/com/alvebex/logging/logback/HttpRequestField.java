/*
 * Holds seven request attributes as strings and serializes them through Gson's reflection, so each
 * JSON key is the field's own name.
 */
package com.alvebex.logging.logback;

import com.google.gson.Gson;

/** The httpRequest object of a log entry; Gson leaves out every field that is null. */
public class HttpRequestField {

  private final String requestMethod;
  private final String requestUrl;
  private final String userAgent;
  private final String remoteIp;
  /**
   * Being a String, status is written quoted, as "404" and not 404, which is the form the tests
   * expect.
   */
  private final String status;
  private final String latency;
  private final String protocol;

  public HttpRequestField(String requestMethod, String requestUrl, String userAgent,
      String remoteIp, String status, String latency, String protocol) {
    this.requestMethod = requestMethod;
    this.requestUrl = requestUrl;
    this.userAgent = userAgent;
    this.remoteIp = remoteIp;
    this.status = status;
    this.latency = latency;
    this.protocol = protocol;
  }

  public String toJsonString() {
    return new Gson().toJson(this);
  }
}
