/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.caltemex.opentune;

public final class App_ComponentTreeDeps {
}
