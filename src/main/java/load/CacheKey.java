/*
 * Compares and hashes keys by id alone, so two keys with equal ids find the same map entry, and
 * toString returns the bare id. A null id makes equals and hashCode throw NullPointerException.
 */
package load;

/**
 * Names one cached item by its id.
 */
public final class CacheKey {
    public final String id;

    public CacheKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && id.equals(((CacheKey) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
