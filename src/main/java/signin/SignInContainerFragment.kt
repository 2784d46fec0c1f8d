package signin

import base.BaseFragment

/**
 * The page of AnyActivity type 44 (page D51, the monster centre's "little days" shortcut; its title
 * comes from the lost-page titles). AnyActivity only creates it and shows it under that title; the
 * tree holds no layout, ids or API of its content, so it is a bare host.
 */
class SignInContainerFragment : BaseFragment()
