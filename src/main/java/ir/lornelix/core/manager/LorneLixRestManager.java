/*
 * Non-instantiable final class with a private constructor and no members.
 */
package ir.lornelix.core.manager;

public final class LorneLixRestManager {

    private LorneLixRestManager() {
    }

}
