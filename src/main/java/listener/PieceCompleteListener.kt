package listener

/** Told by a MemoryPieceView about its piece animation; the memory pager dialog listens. */
interface PieceCompleteListener
