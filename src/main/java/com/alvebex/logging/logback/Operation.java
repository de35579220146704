package com.alvebex.logging.logback;

/** The operation a log entry belongs to, written as {"id":"..."}. */
public class Operation {

  /**
   * Gson writes this field by name, so renaming it renames the JSON key.
   */
  private final String id;

  public Operation(String id) {
    this.id = id;
  }
}
