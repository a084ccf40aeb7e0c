/*
 * Extends the area contract with following a town. View adds callbacks for the follow result, an
 * unfollow at a list position and errors, and Presenter adds the matching requests.
 */
package com.dralenix.township.presenter;

import com.cyrotor.kdd.presenter.AreaContract;
import com.dralenix.township.bean.ErrorResponse;

public class TownContact extends AreaContract{

    public interface View extends AreaContract.View {
        void setHomeattention(Integer data);
        void cancleFocuse(int data);
        void error(ErrorResponse response);
    }

    public interface Presenter extends AreaContract.Presenter {
      void attention(long homeId, int upUserId);

      void cancleFocuse(long homeId, int position);
    }

}
