package payload

/**
 * What one pipeline stage hands to the next (see pipeline.PipelineStage).
 */
open class Payload
