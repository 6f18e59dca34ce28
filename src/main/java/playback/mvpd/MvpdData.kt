/*
 * Wraps providers with their source and exposes them two ways: sorted by display name, and as a
 * short preferred subset.
 */
package playback.mvpd

import com.cylara.playback_auth.model.AuthMVPD

class MvpdData(
    val source: MvpdSource,
    private val allProviders: List<AuthMVPD>
) {
    val sortedProviders: List<AuthMVPD> = allProviders.sortedWith(ProviderComparator())

    val preferredProviders: List<AuthMVPD>
        get() = makePreferredProvidersList()

    /**
     * Recomputed on each read from the list in received order, not the sorted one. Personalized
     * data keeps its first nine entries; fallback data keeps its first nine with featured == 1.
     */
    private fun makePreferredProvidersList(): List<AuthMVPD> {
        return if (source == MvpdSource.PERSONALIZED) {
            allProviders.take(9)
        } else {
            allProviders.filter { it.featured == 1 }.take(9)
        }
    }

    private class ProviderComparator : Comparator<AuthMVPD> {
        override fun compare(first: AuthMVPD, second: AuthMVPD): Int {
            return compareValues(first.displayName, second.displayName)
        }
    }

    companion object
}
