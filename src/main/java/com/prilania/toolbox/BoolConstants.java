/*
 * Holds one shared constant, trueValue, which is simply Boolean.TRUE.
 */
package com.prilania.toolbox;

public final class BoolConstants {

  public final static Boolean trueValue = Boolean.TRUE;
}
