/*
 * Wraps one PublishSubject per instance. emit pushes a value to the current subscribers of
 * getSubject, and values emitted before anyone subscribes are not replayed.
 */
package com.cylara.commonui.mvvm.subject;

import io.reactivex.subjects.PublishSubject;

public class SubjectHolder<T> {

  private final PublishSubject<T> subject = PublishSubject.create();

  public PublishSubject<T> getSubject() {
    return subject;
  }

  public SubjectHolder() {
    PublishSubject.create();
  }

  public void emit(T t) {
    subject.onNext(t);
  }
}
