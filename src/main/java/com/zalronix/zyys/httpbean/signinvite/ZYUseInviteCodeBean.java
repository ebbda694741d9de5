package com.zalronix.zyys.httpbean.signinvite;

import com.zalronix.zyys.httpbean.ZYBaseHttpBean;

/**
 * Reply of UseInviteCode: result and errMsg only.
 */
public class ZYUseInviteCodeBean extends ZYBaseHttpBean {

}
