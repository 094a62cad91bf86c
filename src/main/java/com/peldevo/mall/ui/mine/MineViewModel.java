/*
 * Holds one text value, set to a fixed string at construction; getText exposes it as LiveData so
 * callers can observe but not set it.
 */
package com.peldevo.mall.ui.mine;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MineViewModel extends ViewModel {

  private MutableLiveData<String> mText;

  public MineViewModel() {
    mText = new MutableLiveData<>();
    mText.setValue("This is home fragment");
  }

  public LiveData<String> getText() {
    return mText;
  }
}
