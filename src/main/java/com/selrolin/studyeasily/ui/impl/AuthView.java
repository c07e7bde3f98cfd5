/*
 * Receives the results of authentication work: an auth result, a generic base result entity and an
 * access token, each on its own callback.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.auth.AccessToken;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.base.BaseView;

public interface AuthView extends BaseView {
    void showAuthResult(AuthBaseResultDto t);
    void onBaseResult(BaseResultEntity t);
    void showAccessToken(AccessToken t);
}
