package com.zalronix.zyys.httpbean;

/**
 * Reply of the third-party login (DiSanFang): data holds the session and profile of the account,
 * as a password login answers.
 */
public class ZYSFLogin extends ZYLoginBean {
}
