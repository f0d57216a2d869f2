/*
 * Checked exception that adds no fields or constructors of its own.
 */
package talbemex.bidaro.com.providers;

public final class ServiceProvider$VerificationException extends Exception {
    }
