package pipeline

import payload.Payload

/**
 * One stage of a processing pipeline; FeedIconCallback forwards a payload to the stage after it.
 */
interface PipelineStage {
    val next: PipelineStage

    fun handle(payload: Payload?, context: PipelineContext)
}
