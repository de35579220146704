package com.alvebex.logging.logback;

import ch.qos.logback.classic.spi.ILoggingEvent;

/** Adds the parts of one logging event that it knows about to a log entry. */
public interface LogEntryEnhancer {

  /**
   * Several enhancers may be run on the same builder for one event.
   */
  void enhance(LogEntry.Builder builder, ILoggingEvent ev);
}
