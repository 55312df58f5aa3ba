/*
 * Implements the member-less interface IProgressLoaderFactory without adding any members of its
 * own.
 */
package com.sylelin.qb.core.http.loader;

public class MiniProgressLoaderFactory implements IProgressLoaderFactory{
}
