package app.event2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * MutableLiveData<OneShotEvent<T>>를 이벤트성 API로 간소화하는 확장 함수.
 *
 * 값이 필요 없는 이벤트에 사용한다.
 */
fun MutableLiveData<OneShotEvent<Unit>>.postEmptyEvent() {
    // Assigns value directly rather than using postValue, so this must be called on the main
    // thread.
    value = OneShotEvent(Unit)
}

/**
 * LiveData<OneShotEvent<T>>를 관찰하되, 이벤트가 소비되지 않았을 때만 Observer를 호출한다.
 *
 * 같은 이벤트가 다시 전달되어도 Observer가 중복 호출되지 않는다.
 */
fun <T : Any?> LiveData<OneShotEvent<T>>.observeEvent(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, Observer { dispatchEvent(observer, it) })
}

private fun <T : Any?> dispatchEvent(observer: Observer<T>, event: OneShotEvent<T>) {
    // The consumed flag lives on the event, so when two observers watch the same LiveData only the
    // first one to be called receives it.
    if (event.consume()) {
        observer.onChanged(event.state)
    }
}
