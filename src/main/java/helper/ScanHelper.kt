package helper

/**
 * Scan helper slot of the invoice scan screen (ScanInvoiceFragment.helper); the screen keeps the
 * reference but calls nothing on it.
 */
class ScanHelper
