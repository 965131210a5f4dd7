package model

/** The body of a request sent to the current API. */
open class BaseRequestBody : BaseModel()
