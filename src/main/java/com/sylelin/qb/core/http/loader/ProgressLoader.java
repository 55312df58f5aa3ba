/*
 * Cannot be instantiated, because the private constructor throws, so the class holds no instance
 * state.
 */
package com.sylelin.qb.core.http.loader;

/**
 * 进度加载的封装类
 */
public final class ProgressLoader {
    private ProgressLoader() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
}
