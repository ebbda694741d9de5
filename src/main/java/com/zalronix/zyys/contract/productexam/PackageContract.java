/*
 * Loads all product exams in one argument-free call as a ZYPackage.
 */
package com.zalronix.zyys.contract.productexam;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYPackage;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface PackageContract {

    void getAllProductExam(DataCallback<ZYPackage> dataCallback);
}
