/*
 * An empty class with no fields or methods; it does nothing.
 */
package com.sylarel.sylarel81f56acdd3be;

public class ConnectionDetector {
}
