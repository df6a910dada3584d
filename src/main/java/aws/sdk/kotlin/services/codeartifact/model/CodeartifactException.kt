package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base of every error the service answers with; an error code that has no modeled exception comes as this class.
 */
public open class CodeartifactException : ServiceException {
    /**
     * It is open so each modeled error can subclass it and be caught through this type.
     */
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
