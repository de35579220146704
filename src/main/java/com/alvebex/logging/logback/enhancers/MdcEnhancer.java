/*
 * Copies each event's MDC entries onto the builder as labels, skipping HTTP request keys, keys
 * under "logging.googleapis.com/" and the "operation" key. It then turns the "operation" value,
 * when there is one, into an Operation.
 */
package com.alvebex.logging.logback.enhancers;

import ch.qos.logback.classic.spi.ILoggingEvent;

import com.alvebex.logging.logback.LogEntry;
import com.alvebex.logging.logback.LogEntryEnhancer;
import com.alvebex.logging.logback.Operation;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public class MdcEnhancer implements LogEntryEnhancer {

  private static final Predicate<Map.Entry<String, String>> NO_HTTP_PREFIX =
      Predicate.not(e -> e.getKey().startsWith(HttpRequestEnhancer.PREFIX));

  private static final Predicate<Map.Entry<String, String>> NO_GOOGLE_API_PREFIX =
      Predicate.not(e -> e.getKey().startsWith("logging.googleapis.com/"));

  private static final Predicate<Map.Entry<String, String>> NOT_OPERATION =
      Predicate.not(e -> e.getKey().equals("operation"));

  @Override
  public void enhance(LogEntry.Builder builder, ILoggingEvent ev) {
    Map<String, String> mdcMap = ev.getMDCPropertyMap();

    mdcMap.entrySet()
        .stream()
        .filter(NO_HTTP_PREFIX)
        .filter(NO_GOOGLE_API_PREFIX)
        .filter(NOT_OPERATION)
        .forEach(e -> builder.addLabel(e.getKey(), e.getValue()));

    // Mapping through mdcMap::get gives an empty Optional when the key is absent, so setOperation
    // runs only when the MDC holds an "operation" value.
    Optional.of("operation")
        .map(mdcMap::get)
        .map(Operation::new)
        .ifPresent(builder::setOperation);
  }

}
