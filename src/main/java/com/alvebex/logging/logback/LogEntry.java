package com.alvebex.logging.logback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** One structured log entry, written as a single line of JSON. */
public class LogEntry {

  private final JsonObject json;

  private LogEntry(JsonObject json) {
    this.json = json;
  }

  public String toJsonString() {
    return json.toString();
  }

  public static class Builder {

    private final JsonObject fields = new JsonObject();
    private final JsonObject labels = new JsonObject();
    private Operation operation;

    /** Puts a value that is already JSON text into the entry under the given key. */
    public void put(String key, String json) {
      // The value must already be JSON text. A later put under the same key replaces the earlier
      // value.
      fields.add(key, JsonParser.parseString(json));
    }

    public void addLabel(String key, String value) {
      // A repeated key replaces the earlier label.
      labels.addProperty(key, value);
    }

    public void setOperation(Operation operation) {
      this.operation = operation;
    }

    public LogEntry build() {
      // Copies keep each built entry unchanged by later calls, and build can run again.
      JsonObject json = fields.deepCopy();
      // The labels object is added only when non-empty; it overwrites a put under that key.
      if (labels.size() > 0) json.add("logging.googleapis.com/labels", labels.deepCopy());
      if (operation != null) {
        json.add("logging.googleapis.com/operation", new Gson().toJsonTree(operation));
      }
      return new LogEntry(json);
    }
  }
}
