package org.litepal.crud;

/**
 * Stand-in for LitePal's model base class (not served); the app's models only extend it.
 */
public class LitePalSupport {
}
