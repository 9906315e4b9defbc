/*
 * Pings each enabled server of a target once per round on an AsyncJob and hands the parsed times
 * to onResult. Every process of a round is started before any output is read, so the pings
 * overlap. With intervalMs above zero, a round waits and then starts the next one. stop destroys
 * the current session's processes and cancels the job.
 */
package ping

import io.tools.models.api.TargetModel
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import ping.model.PingResult
import ping.model.PingSession
import ping.model.PingTarget
import shared.helpers.AsyncJob
import java.io.BufferedReader
import java.io.InputStreamReader

class PingHandler(var target: TargetModel) {
    var session: PingSession? = null
    var intervalMs: Long = 0
    var job: AsyncJob? = null

    var onResult: (List<PingResult>) -> Unit = {}

    fun start() {
        val asyncJob = AsyncJob {
            val current = PingSession(
                target.servers.filter { it.state == "enabled" }.map { PingTarget(it.sid, it.ip) }
            ).also { session = it }

            // start all pings before reading any output
            for (pingTarget in current.targets) {
                // -c 1 sends one request and -W 2 limits the wait for a reply to two seconds.
                Runtime.getRuntime().exec("ping -W 2 -c 1 ${pingTarget.ip}").also {
                    current.results.add(PingResult(it, pingTarget))
                }
            }

            for (result in current.results) {
                val reader = BufferedReader(InputStreamReader(result.process.inputStream))
                // A line with time=12 ms or time=12.3 ms sets 12, the whole milliseconds.
                val pattern = Pattern.compile("time=(\\d+)(?:\\.\\d+)? ms")

                reader.forEachLine { line ->
                    val matcher = pattern.matcher(line)
                    // Only whole milliseconds are kept, and a target with no matching line keeps
                    // its default time.
                    if (matcher.find()) result.time = matcher.group(1)?.toInt() ?: 0
                }
            }

            onResult(current.results)

            val interval = intervalMs
            if (interval > 0) {
                delay(interval)

                // Each round assigns a new session and job, so stop acts on the latest one.
                start()
            }
        }
        // the message is built but not reported anywhere
        asyncJob.onError = { "@Ping error for cat ${target.title} | ${it.message}" }
        job = asyncJob
    }

    fun stop() {
        session?.run {
            runCatching {
                for (result in results) {
                    result.process.destroy()
                }
            }
        }
        job?.cancel("")
    }
}
