/*
 * An immutable holder of at most one non-null value, where a null field means absence and all
 * empty results share the single EMPTY instance. of rejects null, while ofNullable turns null into
 * empty. map and ifPresent call their argument only when a value is present, and orElseGet only
 * when none is.
 */
package de.zalvenex.eid.core.support;

import java.util.NoSuchElementException;

/**
 * A look-alike of java.util.Optional for API levels without it.
 */
public final class Optional<T> {

  private static final Optional<?> EMPTY = new Optional<>(null);

  private final T value;

  private Optional(final T value) {
    this.value = value;
  }

  public static <T> Optional<T> of(final T value) {
    if (value == null) {
      throw new NullPointerException("value");
    }
    return new Optional<>(value);
  }

  public static <T> Optional<T> ofNullable(final T value) {
    return value == null ? Optional.<T>empty() : new Optional<>(value);
  }

  @SuppressWarnings("unchecked")
  public static <T> Optional<T> empty() {
    // The unchecked cast works for any T because EMPTY holds no value.
    return (Optional<T>) EMPTY;
  }

  public boolean isPresent() {
    return value != null;
  }

  public T get() {
    if (value == null) {
      throw new NoSuchElementException("No value present");
    }
    return value;
  }

  public <U> Optional<U> map(final Function<? super T, ? extends U> mapper) {
    // A mapper that returns null yields empty rather than an Optional holding null; for example,
    // mapping "x" with s -> null gives Optional.empty.
    return value == null ? Optional.<U>empty() : Optional.<U>ofNullable(mapper.apply(value));
  }

  public T orElse(final T other) {
    return value != null ? value : other;
  }

  public T orElseGet(final Supplier<? extends T> other) {
    return value != null ? value : other.get();
  }

  public void ifPresent(final Consumer<? super T> consumer) {
    if (value != null) {
      consumer.accept(value);
    }
  }

  @Override
  public boolean equals(final Object o) {
    // Only the held values are compared, so two empty Optionals are equal, as are two Optionals
    // holding equal values.
    return o instanceof Optional && java.util.Objects.equals(value, ((Optional<?>) o).value);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public String toString() {
    return value == null ? "Optional.empty" : "Optional[" + value + "]";
  }
}
