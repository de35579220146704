/*
 * Reads seven HTTP request values from the event's MDC under keys that share the "http-" prefix,
 * packs them into an HttpRequestField, and stores its JSON text on the builder under
 * "httpRequest". Absent keys are passed on as null, and no entry is added when the JSON text is
 * exactly "{}".
 */
package com.alvebex.logging.logback.enhancers;

import ch.qos.logback.classic.spi.ILoggingEvent;

import com.alvebex.logging.logback.HttpRequestField;
import com.alvebex.logging.logback.LogEntry;
import com.alvebex.logging.logback.LogEntryEnhancer;

import java.util.Map;

public class HttpRequestEnhancer implements LogEntryEnhancer {

  /**
   * PREFIX is package-private so that MdcEnhancer can drop every key starting with "http-", and
   * these values are not repeated as plain labels.
   */
  static final String PREFIX = "http-";
  public static final String METHOD = PREFIX + "request-method";
  public static final String URL = PREFIX + "request-url";
  public static final String USER_AGENT = PREFIX + "user-agent";
  public static final String REMOTE_IP = PREFIX + "remote-ip";
  public static final String STATUS = PREFIX + "status";
  public static final String LATENCY = PREFIX + "latency";
  public static final String PROTOCOL = PREFIX + "protocol";

  @Override
  public void enhance(LogEntry.Builder builder, ILoggingEvent ev) {
    Map<String, String> map = ev.getMDCPropertyMap();

    String method = map.get(METHOD);
    String url = map.get(URL);
    String userAgent = map.get(USER_AGENT);
    String remoteIp = map.get(REMOTE_IP);
    String status = map.get(STATUS);
    String latency = map.get(LATENCY);
    String protocol = map.get(PROTOCOL);

    HttpRequestField httpRequestField =
        new HttpRequestField(method, url, userAgent, remoteIp, status, latency, protocol);

    String jsonString = httpRequestField.toJsonString();
    if (jsonString.equals("{}")) {
      return;
    }

    builder.put("httpRequest", jsonString);
  }
}
