// Stand-in for kotlinx.coroutines.SupervisorJob(): a real supervisor job that is also its own context.
package l8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class h1_2 private constructor(job: CompletableJob) : w7.g_2, CoroutineContext by job {
    constructor() : this(SupervisorJob())
}
