/*
 * Declares an empty public class with no fields, methods or declared supertype.
 */
package com.sylelin.qb.core.http;

public class BaseData {

}
