package com.welveno.startover_lib.repository.api

/** The red-packet library's reporting service; no report is sent yet. */
interface ReportApi
