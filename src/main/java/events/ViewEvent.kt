package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events. Each observer is called once per emit, and an observer added
 * later does not get an event emitted before it was added. Emit only on the main thread.
 */
class ViewEvent<T> : LiveData<T>() {

    private var count = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = count
        super.observe(owner, Observer<T> {
            if (seen < count) {
                seen = count
                observer.onChanged(it)
            }
        })
    }

    fun emit(event: T) {
        count++
        value = event
    }
}
