/*
 * Builds a logback event whose MDC comes from key=value command-line arguments, runs three
 * enhancers in turn on one log-entry builder, and prints the resulting JSON line.
 */
import ch.qos.logback.classic.spi.LoggingEvent;
import com.alvebex.logging.logback.LogEntry;
import com.alvebex.logging.logback.enhancers.HttpRequestEnhancer;
import com.alvebex.logging.logback.enhancers.ManagedAppNameEnhancer;
import com.alvebex.logging.logback.enhancers.MdcEnhancer;
import java.util.HashMap;
import java.util.Map;

/** Runs the three enhancers on an event whose MDC is given as key=value arguments. */
public class Example {

  public static void main(String[] args) {
    Map<String, String> mdc = new HashMap<>();
    for (String arg : args) {
      // Limit 2 splits only at the first '=', so "url=/a=b" gives key "url" and value "/a=b"; an
      // argument with no '=' throws ArrayIndexOutOfBoundsException.
      String[] keyValue = arg.split("=", 2);
      mdc.put(keyValue[0], keyValue[1]);
    }
    LoggingEvent ev = new LoggingEvent();
    ev.setMDCPropertyMap(mdc);

    LogEntry.Builder builder = new LogEntry.Builder();
    new HttpRequestEnhancer().enhance(builder, ev);
    new MdcEnhancer().enhance(builder, ev);
    new ManagedAppNameEnhancer().enhance(builder, ev);
    System.out.println(builder.build().toJsonString());
  }
}
