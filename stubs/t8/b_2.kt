// Stand-in for kotlinx.coroutines.sync.Mutex: the real mutex.
package t8

import kotlinx.coroutines.sync.Mutex

class b_2 : Mutex by Mutex()
