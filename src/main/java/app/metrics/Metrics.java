/*
 * Read-only contract for count, limit, offset, total and an enabled flag.
 */
package app.metrics;

public interface Metrics {
    int getCount();

    int getLimit();

    int getOffset();

    int getTotal();

    boolean isEnabled();
}
