package db;

/**
 * A view event that asks for a database request.
 */
public interface DbRequest {
}
