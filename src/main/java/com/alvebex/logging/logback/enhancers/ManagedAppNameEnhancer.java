/*
 * Adds an "App" label taken from the name given to the constructor or, by default, from the
 * MANAGED_APP_NAME environment variable, which is read once at construction.
 */
package com.alvebex.logging.logback.enhancers;

import ch.qos.logback.classic.spi.ILoggingEvent;

import com.alvebex.logging.logback.LogEntry;
import com.alvebex.logging.logback.LogEntryEnhancer;

public class ManagedAppNameEnhancer implements LogEntryEnhancer {

  private final String appName;

  public ManagedAppNameEnhancer() {
    this(System.getenv("MANAGED_APP_NAME"));
  }

  public ManagedAppNameEnhancer(String appName) {
    this.appName = appName;
  }

  @Override
  public void enhance(LogEntry.Builder builder, ILoggingEvent ev) {
    // A null name, such as an unset variable, adds no label.
    if (appName != null) builder.addLabel("App", appName);
  }
}
