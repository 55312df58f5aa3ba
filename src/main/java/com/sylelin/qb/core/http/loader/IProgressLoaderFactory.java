package com.sylelin.qb.core.http.loader;

/**
 * 进度加载的工厂类
 */
public interface IProgressLoaderFactory {
}
