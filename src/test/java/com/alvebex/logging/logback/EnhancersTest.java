/*
 * Runs each enhancer alone on a fresh event holding the given MDC and an empty builder, then
 * compares the built line with the expected text as parsed JSON trees, so key order and quoting
 * play no part.
 */
package com.alvebex.logging.logback;

import static com.google.gson.JsonParser.parseString;
import static org.junit.Assert.assertEquals;

import ch.qos.logback.classic.spi.LoggingEvent;
import com.alvebex.logging.logback.enhancers.HttpRequestEnhancer;
import com.alvebex.logging.logback.enhancers.ManagedAppNameEnhancer;
import com.alvebex.logging.logback.enhancers.MdcEnhancer;
import com.google.gson.JsonElement;
import java.util.Map;
import org.junit.Test;

public class EnhancersTest {

  private static JsonElement entry(LogEntryEnhancer enhancer, Map<String, String> mdc) {
    LoggingEvent ev = new LoggingEvent();
    ev.setMDCPropertyMap(mdc);
    LogEntry.Builder builder = new LogEntry.Builder();
    enhancer.enhance(builder, ev);
    return parseString(builder.build().toJsonString());
  }

  @Test
  public void httpKeysBecomeOneHttpRequestObject() {
    // The expected text uses unquoted keys and single quotes, which the lenient parser accepts;
    // the URL's double quote must come back unchanged after JSON escaping.
    assertEquals(parseString("{httpRequest:{requestMethod:'GET',requestUrl:'/a\"b',status:'404'}}"),
        entry(new HttpRequestEnhancer(), Map.of("http-request-method", "GET",
            "http-request-url", "/a\"b", "http-status", "404")));
    // With no http keys the httpRequest key is absent altogether, not an empty object.
    assertEquals(parseString("{}"), entry(new HttpRequestEnhancer(), Map.of("user", "ann")));
  }

  @Test
  public void mdcEntriesBecomeLabelsAndOperation() {
    assertEquals(parseString("{'logging.googleapis.com/labels':{user:'ann'},"
            + "'logging.googleapis.com/operation':{id:'op-1'}}"),
        entry(new MdcEnhancer(), Map.of("user", "ann", "operation", "op-1")));
  }

  @Test
  public void httpAndLoggingKeysAreNoLabelsAndNoOperationWithoutItsKey() {
    assertEquals(parseString("{}"), entry(new MdcEnhancer(),
        Map.of("http-status", "404", "logging.googleapis.com/trace", "t")));
  }

  @Test
  public void appNameBecomesAppLabelOnlyWhenSet() {
    assertEquals(parseString("{'logging.googleapis.com/labels':{App:'shop'}}"),
        entry(new ManagedAppNameEnhancer("shop"), Map.of()));
    // A null name adds no label, and build skips the labels object when it is empty.
    assertEquals(parseString("{}"), entry(new ManagedAppNameEnhancer(null), Map.of()));
  }
}
