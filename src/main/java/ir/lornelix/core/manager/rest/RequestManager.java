/*
 * Declares an empty class with no fields or methods.
 */
package ir.lornelix.core.manager.rest;

public class RequestManager {
}
