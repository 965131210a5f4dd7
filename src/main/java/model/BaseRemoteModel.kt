package model

/** A model read from a remote answer. */
open class BaseRemoteModel : BaseModel()
