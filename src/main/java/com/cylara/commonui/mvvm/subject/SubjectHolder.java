package com.cylara.commonui.mvvm.subject;

import d.b.g0.b_2;

public class SubjectHolder<T> {

  /**
   * The subject is created once per holder and handed out as is, so every caller of getSubject
   * shares the same stream.
   */
  private final b_2<T> subject = b_2.i();

  public b_2<T> getSubject() {
    return subject;
  }

  public SubjectHolder() {
    b_2.i();
  }

  /**
   * Pushes the value to whatever is subscribed to the subject at the time of the call.
   */
  public void emit(T t) {
    subject.c(t);
  }
}
