/*
 * Immutable pair of integers, capacity and refill rate, with value-based equals, hashCode and
 * toString, so two configs holding the same numbers compare and hash alike.
 */
package com.braze.models.response;

public final class RateLimitEndpointConfig {
    public final int capacity;
    public final int refillRate;

    public RateLimitEndpointConfig(int capacity, int refillRate) {
        this.capacity = capacity;
        this.refillRate = refillRate;
    }

    /**
     * Equal only when both fields match; null or any other type fails the instanceof check and
     * returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RateLimitEndpointConfig)) {
            return false;
        } else {
            RateLimitEndpointConfig other = (RateLimitEndpointConfig) o;
            if (this.capacity != other.capacity) {
                return false;
            } else {
                return this.refillRate == other.refillRate;
            }
        }
    }

    /**
     * Gives capacity * 31 + refillRate because Integer.hashCode returns the int itself; capacity
     * 10 and refillRate 2 give 312, and large values wrap in int arithmetic.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.capacity) * 31;
        return Integer.hashCode(this.refillRate) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RateLimitEndpointConfig(capacity=");
        builder.append(this.capacity);
        builder.append(", refillRate=");
        builder.append(this.refillRate);
        builder.append(')');
        return builder.toString();
    }
}
