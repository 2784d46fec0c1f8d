package galdenia.mtel.loyalty.retrofit.api.gson.member.get_piece_list;

/**
 * One entry of a PieceList section's piece_list. Nothing reads its fields, so Gson fills none.
 */
public class PieceInfo {
}
