package C5

typealias m_2 = bridge.ResultReply
