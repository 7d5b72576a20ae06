// Stand-in for kotlinx.coroutines.sync.Semaphore: the real semaphore.
package t8

import kotlinx.coroutines.sync.Semaphore

class g_2(permits: Int) : Semaphore by Semaphore(permits)
